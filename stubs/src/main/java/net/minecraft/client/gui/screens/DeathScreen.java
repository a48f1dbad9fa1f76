// Stand-in for Minecraft's DeathScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
    /**
     * causeOfDeath and hardcore are ignored here, while Minecraft uses a different title in
     * hardcore.
     */
    public DeathScreen(Component causeOfDeath, boolean hardcore) {
        super(Component.literal("You Died!"));
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(Component.literal("Respawn"), button -> {
            minecraft.player.respawn();
            minecraft.setScreen(null);
        }).bounds(width / 2 - 100, height / 4 + 72, 200, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Title Screen"), button -> {
            minecraft.player = null;
            minecraft.setScreen(null);
        }).bounds(width / 2 - 100, height / 4 + 96, 200, 20).build());
    }
}
