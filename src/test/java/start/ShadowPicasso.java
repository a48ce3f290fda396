/*
 * Replaces Picasso.setSingletonInstance so that setting the shared instance writes the static
 * field outright, whatever it held before.
 */
package start;

import com.squareup.picasso.Picasso;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: a process holds one application, which sets the one Picasso once; Robolectric makes a new
 * application for each test in the same process, so each new application's Picasso takes the old one's place.
 */
@Implements(Picasso.class)
public class ShadowPicasso {

    @Implementation
    protected static void setSingletonInstance(Picasso picasso) {
        // Writes the private static field directly, so a later call in the same process replaces
        // an earlier one.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", picasso);
    }
}
