/*
 * Supplies a nullable Float result type; calculateValue returns null without evaluating the
 * expression.
 */
package ru.cyleno.vagcockpit.domain.value.evaluator.impl

import net.objecthunter.exp4j.Expression
import ru.cyleno.vagcockpit.domain.value.evaluator.ValueCalculator

class FloatValueCalculator : ValueCalculator<Float?>() {

    override fun calculateValue(expression: Expression): Float? = null
}
