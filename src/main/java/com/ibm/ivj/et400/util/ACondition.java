package com.ibm.ivj.et400.util;

import java.io.Serializable;

/**
 * Describes a condition
 */
class ACondition implements Serializable, Cloneable
{
	/**
	 * Fixed serial identifier, so serialized conditions stay readable after compatible changes to
	 * the class.
	 */
	static final long serialVersionUID = -5148665747412575772L;

	// Constants: Comparison operators (Important): The integral values
	//				associated with the constants should be preserved.
	public static final int OPERATOR_NONE		= 0;
	public static final int OPERATOR_EQ			= 1;
	public static final int OPERATOR_NE			= 2;
	public static final int OPERATOR_GT			= 3;
	public static final int OPERATOR_GE			= 4;
	public static final int OPERATOR_LT			= 5;
	public static final int OPERATOR_LE			= 6;
	public static final int OPERATOR_IS_BLANK	= 7;
	public static final int OPERATOR_NOT_BLANK	= 8;
	/**
	 * Equals 9, one past the highest operator code, so codes run 0 to 8 without gaps; a new
	 * operator must keep this as last code plus one.
	 */
	public static final int N_OPERATORS				// Operator count
		= OPERATOR_NOT_BLANK + 1;

	// Constants: Relationship operators (Important): The integral values
	//				associated with the constants should be preserved.
	public static final int RELATIONSHIP_NONE	= 0;
	public static final int RELATIONSHIP_AND	= 1;
	public static final int RELATIONSHIP_OR		= 2;
	/**
	 * Equals 3, one past RELATIONSHIP_OR, counting RELATIONSHIP_NONE.
	 */
	public static final int N_RELATIONSHIPS
		= RELATIONSHIP_OR + 1;

	private String			columnName		= null;
	private int			operator		= OPERATOR_NONE;
	/**
	 * Value starts as an empty string while the column name starts as null.
	 */
	private String			value		= "";
	private int			relationship	= RELATIONSHIP_NONE;

	public ACondition()
	{

	}

	/**
	 * Constructor.
	 * @param columnName The column name
	 * @param operator The operator
	 * @param value The value
	 * @param relationship The relationship
	 */
	public ACondition(
		String			columnName		,
		int		operator		,
		String			value		,
		int		relationship	)
	{
		super();

		// Set instance variables
		setColumnName(columnName);
		// No range check is made, so any int is stored, not only the constant codes.
		setOperator(operator);
		setValue(value);
		setRelationship(relationship);
	}

	/**
	 * Returns a copy of this condition
	 */
	public synchronized Object clone() 
	{
		// Built through the no-argument constructor rather than super.clone(), copying the four
		// fields; any Throwable is caught, so clone never throws.
		ACondition c = new ACondition();
		try
		{
			c.setColumnName(this.getColumnName());
			c.setOperator(this.getOperator());
			c.setRelationship(this.getRelationship());
			c.setValue(this.getValue());
		}
		catch(Throwable exc)
		{
		}
		return c;
	}
	
	/**
	 * Returns the copyright notice
	 */
	public static String Copyright() {
		return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
	}

	/**
	 * Returns the column name
	 * @return The column name
	 */
	public String getColumnName()
	{
		return columnName;
	}

	/**
	 * Returns the operator
	 * @return The operator
	 */
	public int getOperator()
	{
		return operator;
	}

	/**
	 * Returns the relationship
	 * @return The relationship
	 */
	public int getRelationship()
	{
		return relationship;
	}

	/**
	 * Returns the value
	 * @return The value
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the column name
	 * @param name The column name
	 */
	public void setColumnName(String name)
	{
		columnName = name;
	}

	/**
	 * Sets the operator
	 * @param op The operator
	 */
	public void setOperator(int op)
	{
		operator = op;
	}

	/**
	 * Sets the relationship
	 * @param rel The relationship
	 */
	public void setRelationship(int rel)
	{
		relationship = rel;
	}

	/**
	 * Sets the value
	 * @param v The value
	 */
	public void setValue(String v)
	{
		value = v;
	}
}
