/*
 * Holds two public string fields that Gson writes and reads under the same key names, nested in a
 * user details request.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Extended {

    @Expose @SerializedName("secretDJScreenname")
    public String secretDJScreenname;

    @Expose @SerializedName("secretDJPassword")
    public String secretDJPassword;
}
