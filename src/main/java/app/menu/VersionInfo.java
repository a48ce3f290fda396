/*
 * Gson model for the "must" and "should" update version strings, which only serialized or
 * deserialized fields marked @Expose.
 */
package app.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionInfo {
    @Expose
    @SerializedName("must")
    private String mustUpdateVersion;
    @Expose
    @SerializedName("should")
    private String shouldUpdateVersion;

    // The build number is the fourth dot-separated part of the version.
    public int getMustUpdateBuild() {
        String[] mustUpdateVersionTokens = this.mustUpdateVersion.split("\\.");
        return Integer.parseInt(mustUpdateVersionTokens[3]);
    }

    public int getShouldUpdateBuild() {
        String[] shouldUpdateVersionTokens = this.shouldUpdateVersion.split("\\.");
        return Integer.parseInt(shouldUpdateVersionTokens[3]);
    }
}
