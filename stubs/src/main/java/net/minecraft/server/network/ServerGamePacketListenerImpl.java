// Stand-in for Minecraft's ServerGamePacketListenerImpl: delivers to the player's local client, if any.
package net.minecraft.server.network;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements PacketSender {
    public ServerPlayer player;
    public final Minecraft client;

    public ServerGamePacketListenerImpl(ServerPlayer player, Minecraft client) {
        this.player = player;
        this.client = client;
    }

    public ServerPlayer getPlayer() { return player; }

    public void send(Packet<?> packet) {
        // Delivery happens at once on the calling thread instead of going over a connection.
        if (client != null) client.handle(packet);
    }
}
