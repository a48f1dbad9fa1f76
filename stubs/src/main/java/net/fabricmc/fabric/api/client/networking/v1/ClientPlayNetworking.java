// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /**
     * Hands the payload to the server handler in this same call, where Fabric API queues it on the
     * connection.
     */
    public static void send(CustomPacketPayload payload) {
        CustomPacketPayload received = PayloadTypeRegistry.serverboundPlay().transfer(payload);
        ServerPlayNetworking.receive(Minecraft.getInstance().player.serverPlayer(), received);
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
        if (handler != null) handler.receive(payload, new Context(Minecraft.getInstance()));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }

    public record Context(Minecraft client) {}
}
