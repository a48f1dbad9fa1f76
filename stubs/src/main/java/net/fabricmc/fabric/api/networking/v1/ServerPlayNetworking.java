// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /**
     * Handles the payload in this same call and drops it when the player has no client, where
     * Fabric API queues it on the connection.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        CustomPacketPayload received = PayloadTypeRegistry.clientboundPlay().transfer(payload);
        if (player.connection.client != null) ClientPlayNetworking.receive(received);
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(ServerPlayer player, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
        if (handler != null) handler.receive(payload, new Context(player));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }

    public record Context(ServerPlayer player) {}
}
