package textmeasure;

/** Told when the width of the text it draws must be measured again. */
public interface TextWidthListener {
    void onTextSizeChange();
}
