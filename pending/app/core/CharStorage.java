package app.core;

import java.util.Arrays;
import java.util.Objects;

/**
 * Класс-носитель кода (набора символов \ char'ов).
 * <br><br>
 * Такой носитель информации содержит в себе данные о границе этого куска кода - индексы начала и конца в исходном массиве.
 */

abstract public class CharStorage implements Cloneable {

    /**
     * Массив рассматриваемых данных (исходный, не укороченный).
     */
    public final char[] chars;

    /**
     * Индекс (ВКЛЮЧИТЕЛЬНЫЙ) начала носителя в исходном массиве {@link #chars}.
     */
    public long startIndex = -1;


    /**
     * Индекс (ВКЛЮЧИТЕЛЬНЫЙ) конца носителя в исходном массиве {@link #chars}.
     */
    public long endIndex = Long.MAX_VALUE;

    /**
     * Контейнер, уведомляемый при установке {@link #endIndex}.
     */
    public StorageContainer container;

    public CharStorage(char[] chars) {
        this.chars = chars;
    }

    /**
     * Shallow copy: the clone shares the chars array and the container.
     */
    @Override
    public CharStorage clone() {
        try {
            return (CharStorage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    /**
     * Возвращает код этого носителя (копию, не ссылку).
     *
     * @throws Exception (IndexOutOfBounds), если номер конца больше реального размера массива.
     */
    final public String getText() {
        // Copies the whole array; an empty array always yields an empty string.
        final var res = new String(chars);
        if (res.length() < 1) return "";

        final var endIndex = this.endIndex;
        final var startIndex = this.startIndex;
        // Inclusive range: chars "abcdef" with start 1 and end 3 yield "bcd".
        if (endIndex != Long.MAX_VALUE && endIndex >= startIndex)
            return res.substring((int) startIndex,
                    /*
                    This value added for inclusiveness
                     */
                    (int) endIndex + 1);

        // With no valid end, only the single char at startIndex is returned; a startIndex of -1
        // throws here.
        return res.substring((int) startIndex,
                /*
                This value added for inclusiveness
                 */
                (int) startIndex + 1);
    }

    /**
     * NaN for storages that are not NumericCharStorage.
     */
    public float getFloat() {return (this instanceof NumericCharStorage) ? ((NumericCharStorage) this).getFloat() : Float.NaN;}

    /**
     * 0 for storages that are not NumericCharStorage.
     */
    public int getInt() {
        return (this instanceof NumericCharStorage) ? ((NumericCharStorage) this).getInt() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CharStorage)) return false;

        CharStorage that = (CharStorage) o;

        // Compares array contents, not identity, so storages over equal copies can be equal.
        if (startIndex != that.startIndex) return false;
        if (endIndex != that.endIndex) return false;
        if (!Arrays.equals(chars, that.chars)) return false;
        return Objects.equals(container, that.container);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(chars);
        result = 31 * result + (int) (startIndex ^ (startIndex >>> 32));
        result = 31 * result + (int) (endIndex ^ (endIndex >>> 32));
        result = 31 * result + (container != null ? container.hashCode() : 0);
        result = 31 * result;
        return result;
    }

    /**
     * Drops the package part of "class a.b.Name"; nested class names keep their "$" part.
     */
    public final String getSimpleName() {
        String fullName = getClass().toString();
        return fullName.substring(fullName.lastIndexOf('.') + 1);
    }

    final public void setEnd(long end) {
        // Only the first end takes effect, and the container is notified only then.
        if (endIndex != Long.MAX_VALUE) return;

        endIndex = end;
        if (container != null) container.onStorageClosed(this);
    }

    @Override
    public String toString() {
        // An unset end or an end before the start prints as INVALID instead of throwing.
        if (startIndex > endIndex || endIndex == Long.MAX_VALUE)
            return getClass() + " (INVALID, " + startIndex + "-" + endIndex + ")";

        var code = new String(chars).substring((int) startIndex,
                /*
                This value added for inclusiveness
                 */
                (int) endIndex + 1);

        return getSimpleName() + " (" + startIndex + " : " + endIndex + ") "
                + "<<" + code + ">>";

    }
}
