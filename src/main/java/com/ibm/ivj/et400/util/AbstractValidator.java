package com.ibm.ivj.et400.util;

import java.io.Serializable;

/**
 * Base class of the validators. Like AbstractFieldModel, its constructors store nothing and call
 * nothing, so a subclass keeps its own data attributes and sets them after super().
 */
abstract public class AbstractValidator implements Validator, Serializable
{
    public AbstractValidator()
    {
    }

    public AbstractValidator( Attributes attributes )
    {
    }
}
