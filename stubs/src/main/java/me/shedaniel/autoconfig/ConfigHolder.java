// Stand-in for AutoConfig's ConfigHolder.
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();
}
