// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private float health = 20;
    private BlockPos sleepingPos;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand;
    private int useItemRemaining;

    protected LivingEntity(Level level, UUID uuid) { super(level, uuid); }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        // Every other attribute gives null here, while Minecraft's players have many more.
        return attribute == Attributes.MAX_HEALTH ? maxHealth : null;
    }

    public float getMaxHealth() { return (float) maxHealth.getValue(); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public void heal(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    /** A hurt that would bring health to 0 asks ALLOW_DEATH first; a death it allows goes ahead. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (health <= 0) return false;
        if (health <= amount && !ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) return false;
        setHealth(health - amount);
        if (health <= 0) die(source);
        return true;
    }

    public void die(DamageSource source) {}

    public boolean addEffect(MobEffectInstance effect) {
        // Any existing instance is replaced outright, while Minecraft keeps the stronger or longer
        // one.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    public boolean isSleeping() { return sleepingPos != null; }

    public void startSleeping(BlockPos pos) { sleepingPos = pos; }

    public void stopSleeping() { sleepingPos = null; }

    public abstract ItemStack getItemInHand(InteractionHand hand);

    public abstract void setItemInHand(InteractionHand hand, ItemStack stack);

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || !useItem.isEmpty()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getUseDuration(this);
    }

    /** An item in use counts down its use duration; then what finishing it returns is put in the hand. */
    @Override
    public void tick() {
        if (!useItem.isEmpty() && --useItemRemaining <= 0) {
            ItemStack used = useItem;
            useItem = ItemStack.EMPTY;
            setItemInHand(usedHand, used.finishUsingItem(level(), this));
        }
    }
}
