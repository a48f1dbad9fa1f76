// Stand-in for Minecraft's client: prints what the local player sees and keeps the lines shown.
package net.minecraft.client;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.Identifier;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Set<Identifier> hud = new LinkedHashSet<>(List.of(VanillaHudElements.SLEEP));
    public final List<String> actionBar = new ArrayList<>(), chat = new ArrayList<>();
    public LocalPlayer player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen == null) return;
        // Every screen is laid out at a fixed 320 by 240, where Minecraft uses the window's scaled
        // size.
        screen.init(this, 320, 240);
        System.out.println("[Screen] " + screen.getTitle().getString() + " " + screen.children());
    }

    public void handle(Packet<?> packet) {
        if (packet instanceof ClientboundSetActionBarTextPacket p) show(actionBar, "Action bar", p.text());
        if (packet instanceof ClientboundSystemChatPacket p) show(chat, "Chat", p.content());
    }

    private static void show(List<String> lines, String where, Component text) {
        lines.add(text.getString());
        System.out.println("[" + where + "] " + text.getString());
    }
}
