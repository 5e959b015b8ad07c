/*
 * Evaluates the expression and truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
 */
package ru.cyleno.vagcockpit.domain.value.evaluator.impl

import net.objecthunter.exp4j.Expression
import ru.cyleno.vagcockpit.domain.value.evaluator.ValueCalculator

class IntValueCalculator : ValueCalculator<Int>() {

    override fun calculateValue(expression: Expression): Int = expression.evaluate().toInt()
}
