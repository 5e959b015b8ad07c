package ru.cyleno.vagcockpit.domain.value.evaluator

import net.objecthunter.exp4j.Expression
import net.objecthunter.exp4j.ExpressionBuilder
import ru.cyleno.vagcockpit.domain.value.evaluator.exceptions.ExpressionEmptyException
import ru.cyleno.vagcockpit.domain.value.evaluator.exceptions.TooMuchVariablesException

abstract class ValueCalculator<V> {

    private val letters = listOf("x", "y", "z")

    /**
     * Lets an instance run a block with itself as receiver, e.g. calc { evaluate("x+1", 2) }.
     */
    operator fun invoke(block: ValueCalculator<V>.() -> Unit) = block()

    /**
     * Используйте этот метод, чтобы вычислить значение формулы
     * @param [expression] формула, к примеру x+y
     * @param [variables] значения для переменных формулы, можете использовать более одной переменной, применяемые буквы - x, y, z
     */
    fun evaluate(expression: String?, vararg variables: Number): V =
        evaluateInternal(expression, variables.map(Number::toDouble).toTypedArray())


    private fun evaluateInternal(expression: String?, variables: Array<Double>): V {
        if (expression.isNullOrEmpty()) throw ExpressionEmptyException()
        // Values bind to letters by position, so at most three are accepted.
        if (variables.size > letters.size) throw TooMuchVariablesException()

        // All three letters are declared even if fewer values are given, so the parser accepts any
        // of them.
        val exp = ExpressionBuilder(expression).variables(letters.toSet()).build()
        // Positional binding: evaluate("x+y", 2, 3) sets x=2 and y=3, giving 5.0.
        variables.forEachIndexed { index, doubleValue -> exp.setVariable(letters[index], doubleValue) }

        return calculateValue(exp)
    }

    protected abstract fun calculateValue(expression: Expression): V
}
