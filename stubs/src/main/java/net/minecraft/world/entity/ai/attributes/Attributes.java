// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = new Holder.Direct<>(new Attribute());
}
