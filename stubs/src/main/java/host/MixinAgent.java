// Host-only: the java agent that boots the real Mixin library with the mod's mixin configurations
// and applies them to each class as it loads, as Fabric Loader does.
package host;

import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinAgent {

    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "com/google/",
            "org/spongepowered/", "org/objectweb/", "host/"};

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        Start.modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((HostMixinService) MixinService.getService()).createTransformer();

        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null) return null;
                for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    // An exception here would let the JVM load the class unmixed.
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
