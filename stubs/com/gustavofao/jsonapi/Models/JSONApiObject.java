// Stand-in for com.gustavofao.jsonapi (JSONApi library): JSONApiObject is a parsed JSON:API
// document, giving the resources of its top-level "data" as model objects.
package com.gustavofao.jsonapi.Models;

import java.util.List;

public class JSONApiObject {

    private final List<Resource> data;

    public JSONApiObject(List<Resource> data) {
        this.data = data;
    }

    /** The primary resources in document order; a single resource comes as a list of one. */
    public List<Resource> getData() {
        return data;
    }

    public Resource getData(int index) {
        return data.get(index);
    }
}
