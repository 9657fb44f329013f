/*
 * Declares an empty class with no fields, methods or state.
 */
package com.info.dbHandl;

public class GrpDataFlow {

}
