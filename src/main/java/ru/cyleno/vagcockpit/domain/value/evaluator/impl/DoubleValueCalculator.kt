/*
 * Returns the exp4j expression's evaluated double as is, with no rounding or conversion.
 */
package ru.cyleno.vagcockpit.domain.value.evaluator.impl

import net.objecthunter.exp4j.Expression
import ru.cyleno.vagcockpit.domain.value.evaluator.ValueCalculator

class DoubleValueCalculator : ValueCalculator<Double>() {

    override fun calculateValue(expression: Expression): Double = expression.evaluate()
}
