// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> SPEED = effect(), SLOWNESS = effect(), HASTE = effect(), STRENGTH = effect(),
            JUMP_BOOST = effect(), FIRE_RESISTANCE = effect(), WATER_BREATHING = effect(), NIGHT_VISION = effect(),
            LUCK = effect();

    /**
     * These are unregistered holders here, unlike Minecraft's registry references.
     */
    private static Holder<MobEffect> effect() { return new Holder.Direct<>(new MobEffect()); }
}
