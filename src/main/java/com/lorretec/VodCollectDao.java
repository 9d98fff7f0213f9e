package com.lorretec;

/**
 * Declares an insert that stores a VodCollect and returns a long.
 */
public interface VodCollectDao {
    long insert(VodCollect history);
}
