// Stand-in for Minecraft 1.21.1: class_1657 (PlayerEntity): game mode and the messages sent to the player. Built and run here only, never shipped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    /** Stand-in only: the chat lines and the action-bar lines the player got, kept apart. */
    public final List<class_2561> chat = new ArrayList<>();
    public final List<class_2561> actionBar = new ArrayList<>();
    private class_1934 gameMode = class_1934.field_9215;

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public boolean method_7336(class_1934 mode) {
        gameMode = mode;
        return true;
    }

    public boolean method_7337() {
        return gameMode == class_1934.field_9220;
    }

    @Override
    public boolean method_7325() {
        return gameMode == class_1934.field_9219;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
    }

    /**
     * Fixed even while sneaking, unlike the game, which lowers it.
     */
    @Override
    public float method_5751() {
        return 1.62F;
    }
}
