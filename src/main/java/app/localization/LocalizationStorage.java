/*
 * Loads key/value localization maps from a bundled asset, a file in the cache directory and the
 * networking layer, and keeps their strings and singular/plural pairs in two in-memory caches
 * keyed by resource id. loadLocalization reads the asset and then the stored file on an io thread,
 * and afterwards completes initCompleteCallback. createInitCompletable waits for that subject,
 * then fetches a fresh map, writes it to the file and parses it into the caches. The getters read
 * the caches under a lock on each cache and fall back to the app's own resources on a miss, so
 * lookups work before, during and after loading.
 */
package app.localization;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Map;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.activity.feed.SdkHelper;

import app.strings.LocalizablePlurals;
import app.strings.StringKey;

import kotlin.io.FilesKt;

/**
 * Class for getting JSON caches from networking layer, assets and local storage.
 * Parses JSON and persists it into the in-memory caches and the local file.
 */
public final class LocalizationStorage {
    /**
     * Application context
     */
    public final Context context;
    /**
     * Holds instance of networking layer wrapper
     */
    public final SdkHelper sdkHelper;
    /**
     * Current tenant id
     */
    public final String tenantId;
    /**
     * Subject for informing that LocalizationStorage is ready
     */
    public final CompletableSubject initCompleteCallback;
    /**
     * For working with JSON internally
     */
    public final Gson gson;
    /**
     * Holds in-memory cache of strings for getText methods
     */
    public final SparseArray<CharSequence> inMemoryStringsCache;
    /**
     * Holds in-memory cache of plurals for getQuantityString and getQuantityText methods
     */
    public final SparseArray<Pair<CharSequence,CharSequence>> inMemoryPluralsCache;


    /**
     * Keeps the application context rather than the given one, and reads the tenant id only once,
     * so a tenant change after construction is not seen by this instance.
     */
    public LocalizationStorage(Context context, SdkHelper sdkHelper, TenantSettingsManager configDataManager) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(configDataManager,"configDataManager");

        this.sdkHelper = sdkHelper;
        this.context = context.getApplicationContext();
        this.tenantId = configDataManager.getTenantId();
        this.gson = new Gson();
        this.inMemoryStringsCache = new SparseArray<>();
        this.inMemoryPluralsCache = new SparseArray<>();
        CompletableSubject subject = CompletableSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject,"create()");
        this.initCompleteCallback = subject;
    }

    /**
     * Completes after the local load, then refreshes localization from the network
     */
    public final Completable createInitCompletable() {
        // Each call builds a new chain. It stays pending until loadLocalization has completed the
        // subject, and because the network step turns its errors into completion, the result
        // completes even when the fetch fails.
        Completable t = this.initCompleteCallback
                .andThen(loadLocalizationFromNetwork2())
                .subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(t,"initCompleteCallback\n            .andThen(loadLocalizationFromNetwork())\n            .subscribeOn(Schedulers.io())");
        return t;
    }

    /**
     * Puts the non-blank strings and plurals of the JSON map into the in-memory caches
     */
    public final Completable parseJsonLocalizationToCache2(final Map<String, String> data) {
        // Runs only when subscribed. A key present in the map overwrites the cached entry and a
        // missing key leaves it in place, so a later load replaces an earlier one key by key.
        // Strings are cached even when blank. A plural pair is cached only when both forms are
        // non-blank, so a map with one blank form keeps the previous pair or the resource
        // fallback.
        Completable t = Completable.fromAction(() -> {
                    for (StringKey enumValue : StringKey.values()) {
                        String it = data.get(enumValue.getKey());
                        if (it != null) {
                            // The lock is needed because this action runs on an io thread while
                            // the getters read the same SparseArray from caller threads.
                            synchronized (inMemoryStringsCache) {
                                inMemoryStringsCache.put(enumValue.getResId(), it);
                            }
                        }
                    }

                    for(LocalizablePlurals pluralValue:LocalizablePlurals.values()){
                        String single=data.get(pluralValue.getSingularKey());
                        String plural=data.get(pluralValue.getPluralKey());

                        if((single!=null && !StringsKt.isBlank(single)) && (plural!=null && !StringsKt.isBlank(plural))){
                            synchronized (inMemoryPluralsCache) {
                                inMemoryPluralsCache.put(pluralValue.getPluralResId(), TuplesKt.to(single, plural));
                            }
                        }
                    }

                }
        );
        Intrinsics.checkNotNullExpressionValue(t,"fromAction {\n            LocalizableStrings.values().forEach { enumValue ->\n                data[enumValue.apiResName]?.let {\n                    inMemoryStringsCache.put(enumValue.defaultStringRes, it)\n                }\n            }\n            LocalizablePlurals.values().forEach { enumValue ->\n                val single = data[enumValue.apiResNameSingle]\n                val plural = data[enumValue.apiResNamePlural]\n                if (!single.isNullOrBlank() && !plural.isNullOrBlank()) {\n                    inMemoryPluralsCache.put(enumValue.defaultPluralRes, single to plural)\n                }\n            }\n        }");
        return t;
    }

    /**
     * Writes the localization map as JSON into the store file
     */
    public final void storeLocalizationLocally2(Map<String, String> data) throws IOException {
        // writeText replaces the whole content, so the file holds only the most recently fetched
        // map.
        File file=getStoreFile();
        if(!file.exists()){
            file.createNewFile();
        }
        String jsonString=gson.toJson(data);
        Intrinsics.checkNotNullExpressionValue(jsonString,"gson.toJson(data)");
        FilesKt.writeText(file,jsonString,Charsets.UTF_8);
    }

    /**
     * Gets plurals from the inMemoryPluralsCache
     *
     * @param pluralRes plural res id
     * @param quantity  plural quantity amount
     * @return pluralized CharSequence
     */
    public final CharSequence getPluralFromCache(final int pluralRes, final int quantity) {
        Pair<CharSequence, CharSequence> pair;
        synchronized (inMemoryPluralsCache) {
            pair = inMemoryPluralsCache.get(pluralRes);
        }
        CharSequence resolvedQuantityText;

        if(pair==null){
            resolvedQuantityText=null;
        }else {

            CharSequence singular = pair.getFirst();
            CharSequence plural = pair.getSecond();

            // Only two forms exist here, unlike the platform's quantity rules: quantity 1 or -1
            // picks the singular, while 0, 2 or 5 pick the plural.
            resolvedQuantityText = (quantity == -1 || quantity == 1) ? singular : plural;
        }

        // When no pair is cached, the platform plural resource is used, with the device locale's
        // own quantity rules.
        return resolvedQuantityText==null?context.getResources().getQuantityText(pluralRes, quantity):resolvedQuantityText;
    }

    /**
     * Gets string from inMemoryStringCache
     *
     * @param stringRes string res id
     * @return string CharSequence
     */
    public final CharSequence getStringFromCache(int stringRes) {
        CharSequence cachedString;
        synchronized (inMemoryStringsCache) {
            cachedString = inMemoryStringsCache.get(stringRes);
        }
        // On a cache miss the text comes from the app's bundled string resource.
        return (cachedString == null) ? context.getText(stringRes) : cachedString;
    }

    /**
     * @return handle to the file storage for the localization
     */
    public final File getStoreFile() {
        // Android may delete files in the cache directory; loadLocalizationFromStorage then finds
        // no file, and only the asset values apply until the next successful fetch.
        return new File(context.getCacheDir(), "localization.json");
    }

    /**
     * Loads the bundled and the stored localization, then completes the init callback
     */
    public final void loadLocalization() {
        // Order matters: the stored file is parsed after the asset, so values from the last
        // network fetch overwrite the bundled ones. onErrorComplete lets the subject complete even
        // when a step fails; without it, createInitCompletable would never reach the network step.
        Disposable t = loadLocalizationFromAssets2()
                .andThen(loadLocalizationFromStorage2())
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe(()-> {
                    initCompleteCallback.onComplete();
                }
        );
        Intrinsics.checkNotNullExpressionValue(t,"loadLocalizationFromAssets()\n            .andThen(loadLocalizationFromStorage())\n            .onErrorComplete()\n            .subscribeOn(Schedulers.io())\n            .subscribe { initCompleteCallback.onComplete() }");
    }

    /**
     * Reads JSON bundled in the assets, and parses it into in-memory cache
     */
    public final Completable loadLocalizationFromAssets2() {
        // A missing asset, or JSON that does not parse as a string map, ends in an error that
        // onErrorComplete turns into completion, leaving the caches unchanged.
        Completable t = Single.fromCallable(() -> {
            return context.getAssets().open("localization.json");
        }).map(stream -> {
            Type type = new com.google.gson.reflect.TypeToken<Map<String, ? extends String>>() {
            }.getType();
            return (Map) gson.fromJson(new com.google.gson.stream.JsonReader(new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192)), type);
        }).flatMapCompletable(data -> {
            Intrinsics.checkNotNullParameter(data,"it");
            return parseJsonLocalizationToCache2(data);
        }).subscribeOn(Schedulers.io()).onErrorComplete();
        Intrinsics.checkNotNullExpressionValue(t,"fromCallable { context.assets.open(\"localization.json\") }\n            .map {\n                val type = object : TypeToken<Map<String, String>>() {}.type\n                gson.fromJson<Map<String, String>>(JsonReader(it.bufferedReader()), type)\n            }\n            .flatMapCompletable { parseJsonLocalizationToCache(it) }\n            .subscribeOn(Schedulers.io())\n            .onErrorComplete()");
        return t;
    }


    /**
     * Gets localization JSON from networking layer, persists it into local file, parses JSON into
     * in-memory cache.
     */
    public final Completable loadLocalizationFromNetwork2(){

        // observeOn moves the file write and the parse onto an io thread. The write runs first, in
        // doOnSuccess: if it throws, the fetched map is not parsed into the caches, and
        // onErrorComplete swallows the error.
        Completable t=sdkHelper.fetchLocalisation(tenantId, null)
                .observeOn(Schedulers.io())
                .doOnSuccess(map -> {
                    storeLocalizationLocally2(map);
                })
                .flatMapCompletable(data-> {
                    Intrinsics.checkNotNullParameter(data,"it");
                    return parseJsonLocalizationToCache2(data);
                })
                .onErrorComplete();

        Intrinsics.checkNotNullExpressionValue(t,"sdkHelper.getLocalizationStrings(tenantId, null)\n            .observeOn(Schedulers.io())\n            .doOnSuccess { storeLocalizationLocally(it) }\n            .flatMapCompletable { parseJsonLocalizationToCache(it) }\n            .onErrorComplete()");
        return t;
    }


    /**
     * Gets persisted locally JSON from file, and parses it into in-memory cache
     */
    public final Completable loadLocalizationFromStorage2() {
        final File storeFile = getStoreFile();
        // Existence is checked when this method is called, not on subscription; in
        // loadLocalization that is while the chain is assembled, before the asset load runs. With
        // no file, the result completes at once.
        return storeFile.exists() ? Single.fromCallable(() -> {
                    return new BufferedReader(new InputStreamReader(new FileInputStream(storeFile), Charsets.UTF_8), 8192);
                }).map(stream -> {
                    Type type = new com.google.gson.reflect.TypeToken<Map<String, ? extends String>>() {
                    }.getType();
                    return (Map) gson.fromJson(new com.google.gson.stream.JsonReader(stream), type);
                }).flatMapCompletable(data -> {
                    Intrinsics.checkNotNullParameter(data,"it");
                    return parseJsonLocalizationToCache2(data);
                }).subscribeOn(Schedulers.io()).onErrorComplete() : Completable.complete();
    }
}
