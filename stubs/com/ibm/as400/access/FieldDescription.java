// Stand-in for com.ibm.as400.access (see README): a field of a record format.
package com.ibm.as400.access;

import java.io.Serializable;

/** A field's name and data type. */
public class FieldDescription implements Serializable {
    private AS400DataType dataType;
    private String fieldName;

    FieldDescription(AS400DataType dataType, String fieldName) {
        this.dataType = dataType;
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public AS400DataType getDataType() {
        return dataType;
    }
}
