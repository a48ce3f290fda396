/*
 * Receives a list of cards from JSON through Gson, and keeps any object found under the key
 * additionalProperties in a map that callers can also add to.
 */
package com.dorvono.peppersdk.model.cards;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardsResponse {
    /**
     * Bound to a JSON key literally named additionalProperties, not to unknown keys in general.
     * Gson drops other unrecognized keys, and setAdditionalProperty only adds to this map in
     * memory.
     */
    @SerializedName("additionalProperties")
    @Expose
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Starts empty, so getCards returns an empty list, not null, when the JSON lacks cards. A JSON
     * null or setCards(null) still stores null.
     */
    @SerializedName("cards")
    @Expose
    private List<Card> cards = new ArrayList<>();

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setAdditionalProperty(String key, Object object) {
        additionalProperties.put(key, object);
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }
}
