/*
 * Gson model of one condition: a variable x or y, a comparison type and a value to compare
 * against, paired with expression and value strings. isValid checks only the comparison parts.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

class ExpressionCondition(
    @SerializedName("variable")
    val variable: Variable?,
    @SerializedName("condition_type")
    val conditionType: Type?,
    @SerializedName("condition_value")
    val conditionValue: String?,
    @SerializedName("expression")
    val expression: String?,
    @SerializedName("value")
    val value: String?,
) {
    fun isValid(): Boolean {
        // The expression and value strings are not checked, and an empty conditionValue counts as
        // missing, so "" makes the condition invalid.
        return variable != null && conditionType != null && !conditionValue.isNullOrEmpty()
    }

    enum class Variable(val variable: String) {
        X("x"), Y("y"),
    }

    enum class Type(val type: String) {
        LESS("less"),
        MORE("more"),
        EQUALS("equals"),
        LESS_OR_EQUALS("less_or_equals"),
        MORE_OR_EQUALS("more_or_equals");
    }
}
