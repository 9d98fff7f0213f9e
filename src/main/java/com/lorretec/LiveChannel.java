/*
 * Parses one line: the name comes before the first comma, then sources are split on '#'.
 * "News,a#b" gives two sources. sourceIndex starts at 0.
 */
package com.lorretec;

public class LiveChannel {
    public final String name;
    public final String[] sources;
    public int sourceIndex;

    public LiveChannel(String line) {
        String[] parts = line.split(",", 2);
        name = parts[0];
        sources = parts[1].split("#");
    }

    public int getSourceNum() {
        return sources.length;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }
}
