/*
 * Parses markdown replies into the app's AST the way a produceState producer runs it, then checks
 * the tree. parse builds a ProduceStateScope backed by a plain MutableState and the runBlocking
 * scope. It runs MarkdownParseAction in that scope and returns the value the producer set.
 * plainText, all and find flatten the tree so each test can check node kinds and their text. The
 * tests cover headings, emphasis, code, links, strikethrough, inline render tags, table alignment,
 * fences, parent links, code-span closing, math delimiters, hidden tool-usage cards and the
 * optional link extension.
 */
package markdown

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.mutableStateOf
import ast.AstCode
import ast.AstDocument
import ast.AstFencedCodeBlock
import ast.AstGrokRenderInline
import ast.AstHardLineBreak
import ast.AstHeading
import ast.AstLink
import ast.AstMath
import ast.AstNode
import ast.AstSoftLineBreak
import ast.AstStrikethrough
import ast.AstStrongEmphasis
import ast.AstTableCell
import ast.AstText
import ast.Unknown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The markdown pipeline's parse of a reply into the app's tree, as a produceState producer runs it. */
class MarkdownParseTest {
    private fun parse(text: String, options: MarkdownParseOptions = MarkdownParseOptions()): AstNode = runBlocking {
        val state = mutableStateOf<AstNode?>(null)
        // State calls go to the MutableState and coroutine calls go to runBlocking's scope;
        // awaitDispose only suspends until cancellation.
        val scope = object : ProduceStateScope<AstNode?>, MutableState<AstNode?> by state, CoroutineScope by this {
            override suspend fun awaitDispose(onDispose: () -> Unit): Nothing = awaitCancellation()
        }
        MarkdownParseAction(MarkdownPipeline(options), text).invoke(scope)
        // runBlocking returns after the producer finishes; if it never set a value, the !! fails.
        state.value!!
    }

    /** The text of a node and all below it, as read. */
    private fun AstNode.plainText(): String = when (this) {
        is AstText -> literal
        is AstCode -> literal
        is AstSoftLineBreak, is AstHardLineBreak -> "\n"
        else -> children.joinToString("") { it.plainText() }
    }

    private fun AstNode.all(): List<AstNode> = listOf(this) + children.flatMap { it.all() }

    private inline fun <reified T : AstNode> AstNode.find(): List<T> = all().filterIsInstance<T>()

    @Test
    fun aReplyBecomesTheAppsTree() {
        // The heading part uses \r\n line endings and the rest uses \n, so both endings pass
        // through one parse.
        val reply = "# Result\r\n\r\nThe **answer** is `x + 1`, see https://example.org and ~~not~~ this." +
            "<grok:render type=\"render_inline_citation\">3</grok:render>\n\n" +
            "| a | b |\n|---|:-:|\n| 1 | 2 |\n\n```kotlin\nval x = 1\n```\n"
        val root = parse(reply)
        assertTrue(root is AstDocument)
        assertEquals(AstHeading(1), root.children.first())
        assertEquals("Result", root.children.first().plainText())
        assertEquals("answer", root.find<AstStrongEmphasis>().single().plainText())
        assertEquals(AstCode("x + 1"), root.find<AstCode>().single())
        assertEquals("https://example.org", root.find<AstLink>().single().destination)
        assertEquals("not", root.find<AstStrikethrough>().single().plainText())
        val render = root.find<AstGrokRenderInline>().single()
        // The render tag's type attribute becomes the metadata's type, with null as the second
        // value.
        assertEquals(Unknown("render_inline_citation", null), render.metadata)
        // A header row and a body row of two cells each: the plain --- column gives null and the
        // :-: column gives CENTER in both rows.
        assertEquals(listOf(null, "CENTER", null, "CENTER"), root.find<AstTableCell>().map { it.alignment })
        // The whole node is compared: the backtick fence of length 3, the kotlin info string, the
        // 0 field as parsed, and the code with its trailing newline.
        assertEquals(AstFencedCodeBlock("`", 3, "kotlin", 0, "val x = 1\n"), root.find<AstFencedCodeBlock>().single())
        // Every node except the root must be among its parent's children, so the parent links
        // agree with the child lists.
        assertTrue(root.all().all { node -> node === root || node.parent!!.children.contains(node) })
    }

    @Test
    fun codeSpansCloseOnlyOnARunOfTheSameLength() {
        // A single-backtick run inside cannot close the two-backtick opener, and the one space
        // inside each end is stripped, giving a `b`.
        assertEquals(AstCode("a `b`"), parse("`` a `b` ``").find<AstCode>().single())
        // The opener has two backticks and the only later run has one, so no span forms and the
        // backticks stay literal text.
        val open = parse("``never closed`")
        assertTrue(open.find<AstCode>().isEmpty())
        assertEquals("``never closed`", open.plainText())
    }

    @Test
    fun mathInlineAndDisplayUnterminatedStaysText() {
        // In the parsed text these are \( \) and \[ \]; each math node keeps its delimiters, and
        // the boolean is true only for the bracket form.
        val root = parse("Area \\(\\pi r^2\\) and \\[e^{i\\pi}\\] but \\(open")
        assertEquals(listOf(AstMath("\\(\\pi r^2\\)", false), AstMath("\\[e^{i\\pi}\\]", true)), root.find<AstMath>())
        // The unterminated \( is read as an escaped parenthesis, so the backslash is dropped and
        // "(open" stays as text.
        assertTrue(root.plainText().endsWith("but (open"))
    }

    @Test
    fun toolUsageCardsAreKeptOutOfTheText() {
        val root = parse(
            "Before\n\n<xai:tool_usage_card>\nsearching\n\nstill in the card\n</xai:tool_usage_card>\nAfter\n\n" +
                "<xai:tool_usage_card xai:id=\"1\"/>\nhidden too\n\nShown"
        )
        // The paired card and its contents are gone, and so is the paragraph following the
        // self-closing card; plainText joins what remains without separators.
        assertEquals("BeforeAfterShown", root.plainText())
    }

    @Test
    fun plainLinksStayTextWithoutTheOption() {
        // With optionalExtensionEnabled false, the bare URL is not autolinked.
        val root = parse("see https://example.org", MarkdownParseOptions(optionalExtensionEnabled = false))
        assertTrue(root.find<AstLink>().isEmpty())
        // The whole line stays a single text node.
        assertEquals(listOf(AstText("see https://example.org")), root.find<AstText>())
    }
}
