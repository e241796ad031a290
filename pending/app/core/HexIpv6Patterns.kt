/*
 * Builds, once at class load, a regex matching either four dot-separated digit runs or a bracketed
 * run of hex digits and colons, and wraps it in a RegexParser.
 */
package app.core

/** Regex-backed parser that accepts a dotted IPv4 address or a bracketed IPv6 address. */
object HexIpv6Patterns {
    @JvmField
    val hostIpParser: RegexParser

    init {
        // Each octet is one or more digits with no length or value limit.
        val firstOctet = GrammarOps.thenText(AtLeastOne(DigitGrammar()), ".")
        val secondOctet = GrammarOps.thenText(GrammarOps.then(firstOctet, AtLeastOne(DigitGrammar())), ".")
        val thirdOctet = GrammarOps.thenText(GrammarOps.then(secondOctet, AtLeastOne(DigitGrammar())), ".")
        val ipv4 = GrammarOps.then(thirdOctet, AtLeastOne(DigitGrammar()))

        val hexDigit = GrammarOps.or(GrammarOps.or(DigitGrammar(), RangeGrammar('A', 'F')), RangeGrammar('a', 'f'))
        val hexOrColon = GrammarOps.or(hexDigit, StringGrammar(":"))
        // Hex digits and colons may appear in any order and count inside the brackets, so both
        // [::1] and [a:] match.
        val ipv6 = GrammarOps.thenText(GrammarOps.then(StringGrammar("["), AtLeastOne(hexOrColon)), "]")

        val forms = GrammarOps.or(ipv4, ipv6)

        // Left empty, so the parser gets no named capture groups.
        val groups = LinkedHashMap<String, List<Int>>()
        val regex = RegexBuilder.build(forms, 1, false)
        hostIpParser = RegexParser(Regex(regex.pattern), groups)
    }
}
