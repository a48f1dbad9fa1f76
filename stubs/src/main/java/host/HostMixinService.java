// Host-only: the Mixin service; it hands the real Mixin library the class bytes of the class path.
package host;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class HostMixinService extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {

    /** Static: ServiceLoader makes one instance as the service and another as the property service. */
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    /**
     * As a record, a key equals any other key with the same name, so two resolveKey calls with one
     * name reach the same stored property.
     */
    private record Key(String name) implements IPropertyKey {}

    private static ClassLoader loader() { return HostMixinService.class.getClassLoader(); }

    IMixinTransformer createTransformer() {
        return getInternal(IMixinTransformerFactory.class).createTransformer();
    }

    @Override public String getName() { return "HeartMod host"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return loader().getResourceAsStream(name); }
    @Override protected ILogger createLogger(String name) { return new LoggerAdapterJava(name); }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader()); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }
    /** Reads the raw class bytes; Mixin passes both dotted and internal names. */
    @Override public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException, IOException {
        // The transform flag is ignored: the node always holds the bytes this class's loader
        // finds, read without any transformation, and a class it cannot find gives
        // ClassNotFoundException.
        try (InputStream in = loader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T or) { return (T) PROPERTIES.getOrDefault(key, or); }
    @Override public String getPropertyString(IPropertyKey key, String or) { return String.valueOf(PROPERTIES.getOrDefault(key, or)); }
}
