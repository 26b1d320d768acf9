/*
 * Builds a ParameterHolder, either empty or from the given non-null values in order.
 */
package app.params2

fun emptyParameters() = ParameterHolder()

fun parametersOf(vararg parameters: Any): ParameterHolder =
    ParameterHolder(parameters.asList())
