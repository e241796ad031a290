package app.core

internal object ParenthesesMatcher {

    fun matchesParenthesized(current: String, target: String?): Boolean {
        // Это самое простое сравнение на равенство
        if (current == target) return true
        // Если строка пустая, так же, сразу возвращаем
        if (current.isEmpty()) return false

        /**
         * Далее по очереди проверяем каждый символ строки.
         * Если он первый и не является открывающей скобкой, то сразу возвращаем ложь,
         * так как строка должна начинаться с открывающей скобки
         * Дальше если скобка открывалась ++, а закрывалась, то --, это нужно для проверки вложенных скобок.
         * В конце мы должны в итоге прийти к тому что количество открыли и количество закрытых равны,
         * и что вторая скобка стоит на последнем месте в строке.
         */
        var parenthesisCount = 0
        // For example, "(abc)" against "abc" gives true, but "(a)(b)" gives false because the
        // count reaches zero before the last character.
        current.forEachIndexed { index, char ->
            if (index == 0 && char != '(') return false
            if (char == '(') {
                parenthesisCount++
            } else if (char == ')') {
                // A count of zero before the end means the outer pair does not enclose the whole
                // string.
                if (--parenthesisCount == 0 && index != current.length - 1) return false
            }
        }

        // An unbalanced string such as "((a)" fails here.
        if (parenthesisCount != 0) return false

        // Если все условия выполнились, то распарсим внутреннее значение от скобок,
        // и сравниваем с target
        val value = current.substring(1, current.length - 1)
        // Only the inner text is trimmed, so "( abc )" matches "abc"; a null target never matches
        // here.
        return value.trim() == target
    }

}
