// Stand-in for com.gustavofao.jsonapi (JSONApi library): Resource is the base of every JSON:API
// model class and holds the resource id; the subclasses' fields are the attributes and relationships.
package com.gustavofao.jsonapi.Models;

public class Resource {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
