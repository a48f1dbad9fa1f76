// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
        int rest = value;
        while ((rest & ~0x7F) != 0) {
            buf.writeByte(rest & 0x7F | 0x80);
            rest >>>= 7;
        }
        buf.writeByte(rest);
    }, buf -> {
        int value = 0;
        // There is no five-byte limit here, while Minecraft throws when a VarInt runs longer.
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    });
}
