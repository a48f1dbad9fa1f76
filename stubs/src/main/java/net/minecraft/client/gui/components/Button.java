// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    private final OnPress onPress;
    private Component message;
    private int x, y, width, height;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public int getY() { return y; }

    public void setY(int y) { this.y = y; }

    public void onPress() { onPress.onPress(this); }

    @Override
    public String toString() { return "[" + message.getString() + " at " + x + "," + y + " " + width + "x" + height + "]"; }

    public interface OnPress { void onPress(Button button); }

    public static class Builder {
        private final Button button;

        public Builder(Component message, OnPress onPress) { button = new Button(message, onPress); }

        public Builder bounds(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        /**
         * Each call returns the same button, and one built without bounds stays at 0,0 and 0x0,
         * unlike Minecraft's 150x20 default.
         */
        public Button build() { return button; }
    }
}
