// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    /** Connects the player; a client, when given, is the local game that receives what is sent to them. */
    public void placeNewPlayer(ServerPlayer player, Minecraft client) {
        player.connection = new ServerGamePacketListenerImpl(player, client);
        if (client != null) client.player = new LocalPlayer(server, player.getUUID());
        players.add(player);
        player.level().addFreshEntity(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, player.connection, server);
    }

    /** A new player with the same UUID takes the old one's place and connection. */
    public ServerPlayer respawn(ServerPlayer player, boolean alive) {
        player.discard();
        // The new player always starts at the constructor's fixed position, while Minecraft places
        // it at the respawn point.
        ServerPlayer respawned = new ServerPlayer(server, player.getScoreboardName(), player.getUUID());
        respawned.connection = player.connection;
        respawned.connection.player = respawned;
        respawned.restoreFrom(player, alive);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, respawned, alive);
        players.set(players.indexOf(player), respawned);
        respawned.level().addFreshEntity(respawned);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, respawned, alive);
        return respawned;
    }

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayer(UUID id) {
        for (ServerPlayer player : players) if (player.getUUID().equals(id)) return player;
        return null;
    }

    public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
        PlayerAdvancements playerAdvancements = advancements.computeIfAbsent(player.getUUID(), id -> new PlayerAdvancements());
        playerAdvancements.setPlayer(player);
        return playerAdvancements;
    }
}
