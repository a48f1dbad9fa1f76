// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer {
    private final MinecraftServer server;
    private final UUID uuid;

    public LocalPlayer(MinecraftServer server, UUID uuid) {
        this.server = server;
        this.uuid = uuid;
    }

    public ServerPlayer serverPlayer() { return server.getPlayerList().getPlayer(uuid); }

    /**
     * This calls the server directly, while Minecraft's client sends a respawn packet.
     */
    public void respawn() { server.getPlayerList().respawn(serverPlayer(), false); }
}
