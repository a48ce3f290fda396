/*
 * Persists layout data in a private SharedPreferences file: one Screens object as JSON under
 * "screens", and each Module as JSON under a key built by moduleKey. saveModule also adds each
 * module key to the "modules_master" string set. getCachedModules walks that set to rebuild the
 * module list, and cacheModules compares it against a fresh list to drop stale entries. moduleKey
 * and moduleIdOf must stay inverse to each other, because the master set holds keys while
 * getModule takes ids.
 */
package app.activity.feed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorvono.peppersdk.model.view.Module;
import com.dorvono.peppersdk.model.view.Screens;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util2.CollectionUtils;

public class LayoutCache {
    /**
     * Backing store named "layout_cache", opened in private mode; all reads and writes in this
     * class go through it.
     */
    public final SharedPreferences prefs;
    public final Gson gson;

    public LayoutCache(Context context, Gson gson) {
        prefs = context.getSharedPreferences("layout_cache", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * Maps a module to its storage key, for use as the mapper in cacheModules.
     */
    private String keyOf(final Module module) {
        return moduleKey(module.getId());
    }

    // Removes stored modules that are not in the given list
    public synchronized void cacheModules(final List<Module> modules) {
        // Converts to keys so the comparison is against entries of the master set, which stores
        // keys, not ids.
        List<String> modulesKeys = CollectionUtils.mapList(modules, this::keyOf);
        Set<String> existingModulesSet = prefs.getStringSet("modules_master", null);
        if (existingModulesSet != null) {
            // Works on a copy because a set returned by getStringSet must not be modified in
            // place. Example: master {module_a, module_b} and list [a] leave {module_b} to delete.
            Set<String> deprecateModules = new HashSet<>(existingModulesSet);
            CollectionUtils.forEachItem(modulesKeys, deprecateModules::remove);
            SharedPreferences.Editor edit = prefs.edit();
            // Only the per-module JSON entries are removed here; getCachedModules skips any master
            // key whose JSON is gone.
            CollectionUtils.forEachItem(deprecateModules, edit::remove);
            edit.apply();
        }
    }

    /**
     * Removes every entry in the file, including "screens" and the master set.
     */
    public void clearCache() {
        prefs.edit()
                .clear()
                .apply();
    }

    public List<Module> getCachedModules() {
        Set<String> moduleFieldKeys = prefs.getStringSet("modules_master", null);
        if (moduleFieldKeys != null) {
            List<Module> cashedModules = new ArrayList<>(moduleFieldKeys.size());
            for (String moduleKey : moduleFieldKeys) {
                // The key is turned back into an id because getModule adds the prefix again.
                Module module = getModule(moduleIdOf(moduleKey));
                if (module != null) {
                    cashedModules.add(module);
                }
            }
            return cashedModules;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when no entry exists for the id; otherwise it deserializes the stored JSON with
     * the injected Gson.
     */
    public Module getModule(String moduleId) {
        if (hasModule(moduleId)) {
            String json = prefs.getString(moduleKey(moduleId), null);
            return gson.fromJson(json, Module.class);
        } else {
            return null;
        }
    }

    public Screens getScreens() {
        if (hasScreens()) {
            String json = prefs.getString("screens", null);
            return gson.fromJson(json, Screens.class);
        } else {
            return null;
        }
    }

    public final String moduleKey(String moduleId) {
        // Example: id "42" gives key "module_42"; an empty id gives the bare prefix "module_",
        // which moduleIdOf relies on.
        return String.format("module_%s", moduleId);
    }

    public final String moduleIdOf(String key) {
        // Strips the prefix by replacing moduleKey(""), so "module_42" becomes "42".
        return key.replace(moduleKey(""), "");
    }

    public boolean hasModule(String moduleId) {
        return prefs.contains(moduleKey(moduleId));
    }

    public boolean hasScreens() {
        return prefs.contains("screens");
    }

    public void saveScreens(Screens screens) {
        prefs.edit()
                .putString("screens", gson.toJson(screens))
                .apply();
    }

    /**
     * Writes the module JSON first, then records its key in the master set in a second edit.
     */
    public void saveModule(Module module) {
        String key = moduleKey(module.getId());
        prefs.edit()
                .putString(key, gson.toJson(module))
                .apply();

        Set<String> modulesSet = prefs.getStringSet("modules_master", null);
        if (modulesSet == null) {
            modulesSet = new HashSet<>();
        } else {
            // A copy is needed because the set returned by getStringSet must not be changed in
            // place. Since it is a set, re-saving a module does not add a duplicate key.
            modulesSet = new HashSet<>(modulesSet);
        }
        modulesSet.add(key);

        prefs.edit()
                .putStringSet("modules_master", modulesSet)
                .apply();
    }
}
