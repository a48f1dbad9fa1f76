// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final String name;
    public ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();

    public ServerPlayer(MinecraftServer server, String name, UUID uuid) {
        super(server.overworld(), uuid);
        this.server = server;
        this.name = name;
        setPos(0.5, 64, 0.5);
    }

    public String getScoreboardName() { return name; }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public PlayerAdvancements getAdvancements() { return server.getPlayerList().getPlayerAdvancements(this); }

    public void sendSystemMessage(Component message) { connection.send(new ClientboundSystemChatPacket(message, false)); }

    /** The inventory drops unless keepInventory is on; the player's client shows the death screen. */
    @Override
    public void die(DamageSource source) {
        if (!server.getGameRules().get(GameRules.KEEP_INVENTORY)) getInventory().dropAll();
        // The screen is set directly on the local client rather than sent as a packet.
        if (connection.client != null) connection.client.setScreen(new DeathScreen(null, false));
    }

    /** Takes over the old player's stacks, the same objects, when alive or with keepInventory on. */
    public void restoreFrom(ServerPlayer that, boolean alive) {
        // Only the inventory is copied, while Minecraft also restores other player state.
        if (alive || server.getGameRules().get(GameRules.KEEP_INVENTORY)) getInventory().replaceWith(that.getInventory());
    }
}
