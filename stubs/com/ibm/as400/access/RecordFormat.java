// Stand-in for com.ibm.as400.access (see README): a record format of a database file.
package com.ibm.as400.access;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A named list of fields, in the order their bytes follow one another in a record. */
public class RecordFormat implements Serializable {
    private String name;
    private List<FieldDescription> fields = new ArrayList<>();

    RecordFormat(String name) {
        this.name = name;
    }

    void addFieldDescription(FieldDescription field) {
        fields.add(field);
    }

    public String getName() {
        return name;
    }

    public FieldDescription[] getFieldDescriptions() {
        return fields.toArray(new FieldDescription[0]);
    }

    public String[] getFieldNames() {
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = fields.get(i).getFieldName();
        return names;
    }
}
