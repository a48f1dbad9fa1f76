// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry(), SERVERBOUND = new PayloadTypeRegistry();
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }

    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        // Registering the same type again replaces the codec in this stub, where Fabric API
        // throws.
        codecs.put(type, codec);
    }

    /** Encodes the payload as it crosses the connection and returns what the other side decodes. */
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> T transfer(T payload) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = (StreamCodec<? super RegistryFriendlyByteBuf, T>) codecs.get(payload.type());
        if (codec == null) throw new IllegalArgumentException("Unregistered payload " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
