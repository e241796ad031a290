package app.core

/**
 * Lazy paging iterator that loads the items page by page.
 */
class LazyPagingIterator<Item : PagingItem>(
    private val pageLoader: (Int, PageRequest) -> List<Item>,
    private val pageCount: Int
) : Iterator<Item> {
    private var pageIndex: Int = 0
    private var itemIndex: Int = 0
    /**
     * Holds every item loaded so far, so itemIndex counts across all pages.
     */
    private val buffer: MutableList<Item> = mutableListOf()

    fun fetch(request: PageRequest): Item {
        val item: Item = if (itemIndex < buffer.size) {
            // get item from buffer
            buffer[itemIndex].also {
                ++itemIndex
            }
        } else if (pageIndex < pageCount) {
            // load page and return first item
            val page = pageLoader(pageIndex, request)
            ++pageIndex

            if (!page.isEmpty()) {
                page.first().also {
                    buffer.addAll(page)
                    ++itemIndex
                }
            } else {
                // empty page: continue with the next one
                return fetch(PageRequest(0, 0, 0f, 0f))
            }
        } else {
            // Reached only after every page has been loaded and every buffered item returned.
            throw IndexOutOfBoundsException("No item returned at index call. Index: $pageIndex")
        }
        return item
    }

    override fun hasNext(): Boolean {
        // skip empty pages so that next() always has an item to return
        while (itemIndex >= buffer.size && pageIndex < pageCount) {
            buffer.addAll(pageLoader(pageIndex, PageRequest(0, 0, 0f, 0f)))
            ++pageIndex
        }
        return itemIndex < buffer.size
    }
    override fun next() = fetch(PageRequest(0, 0, 0f, 0f))
}
