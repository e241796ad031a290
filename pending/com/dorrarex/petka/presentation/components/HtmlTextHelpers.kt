/*
 * Two suspend helpers fill the state behind an HTML text: loadSourceText reads a raw resource into
 * sourceText, and updateAnnotatedText converts whatever sourceText holds with
 * ComponentFactory2.fromHtml and stores the result in annotatedHtmlText. Run loadSourceText first,
 * because updateAnnotatedText writes null while sourceText is still null.
 */
package com.dorrarex.petka.presentation.components

import android.content.Context
import app.core.ComponentFactory2
import app.core.CoroutineContext2
import app.core.CoroutineLauncher
import app.core.Dispatchers2
import app.core.DispatcherSet
import app.core.MutableValue
import app.core.TextWithContents
import java.io.BufferedReader
import java.io.InputStreamReader

internal suspend fun loadSourceText(context: Context, htmlFileId: Int, sourceText: MutableValue<String?>) {
	val defaultDispatcher: CoroutineContext2 = Dispatchers2.default
	// The read runs inside CoroutineLauncher.switchContext on DispatcherSet.instance. The stream
	// is decoded as UTF-8 and is closed by use once readText finishes.
	sourceText.value = CoroutineLauncher.switchContext(DispatcherSet.instance) { val result = context.resources.openRawResource(htmlFileId); val reader = InputStreamReader(result, Charsets.UTF_8); val bufferedReader = reader as? BufferedReader ?: BufferedReader(reader, 8 * 1024); val text = bufferedReader.use { it.readText() }; text }
}

internal suspend fun updateAnnotatedText(linkColor: Long, sourceText: MutableValue<String?>, annotatedHtmlText: MutableValue<TextWithContents?>) {
	annotatedHtmlText.value = sourceText.value?.let { ComponentFactory2.fromHtml(it, null, linkColor, 111) }
}
