// Stand-in for Minecraft 1.21.1: class_638 (ClientWorld). Built and run here only, never shipped.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321 key) {
        super(key, true);
    }

    /** Stand-in only: the client world follows the server's game time. */
    public void setTime(long time) {
        this.time = time;
    }
}
