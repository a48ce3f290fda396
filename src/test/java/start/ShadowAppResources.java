/*
 * A Robolectric shadow of Resources. Before it hands out a drawable inflater, it sets the
 * Resources' private class loader to the loader that loaded Resources itself, then calls the real
 * getDrawableInflater. Tests name it in @Config so that the app's Resources can inflate framework
 * drawable classes named in XML.
 */
package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part: a Resources made with the public constructor (the app's LocalizedResources) loads
 * drawable classes named in XML (the framework's progress drawables) with the system class loader, which
 * on a device holds the framework; under Robolectric the framework is in the sandbox's class loader, so
 * that loader is given to such a Resources before it inflates a drawable.
 */
@Implements(Resources.class)
public class ShadowAppResources extends ShadowResources {
    @RealObject private Resources resources;

    @Implementation
    protected DrawableInflater getDrawableInflater() {
        // This is set on every call rather than once, because each Resources instance carries its
        // own field.
        ReflectionHelpers.setField(resources, "mClassLoader", Resources.class.getClassLoader());
        // The @Direct reflector calls the real method rather than this shadow again, which would
        // recurse without end.
        return reflector(ResourcesDirect.class, resources).getDrawableInflater();
    }

    /**
     * A reflector interface that names the real method for the call above.
     */
    @ForType(Resources.class)
    interface ResourcesDirect {
        @Direct
        DrawableInflater getDrawableInflater();
    }
}
