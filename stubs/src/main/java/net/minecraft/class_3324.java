// Stand-in for Minecraft 1.21.1: class_3324 (PlayerManager). Built and run here only, never shipped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    /** Stand-in only: a player joins, in the world it was made in. */
    public void add(class_3222 player) {
        players.add(player);
        player.method_37908().method_8649(player);
    }
}
