/*
 * Configuration contract for a renderer: void calls toggle features or set the text format, detail
 * mode, type renderer, modifiers and excluded annotations. Only the excluded-annotation set can be
 * read back.
 */
package render;

import java.util.LinkedHashSet;
import java.util.Set;

public interface RenderOptions {
    void enableDebugMode();

    void hideAnnotationArguments();

    void setTextFormat(SectionContent sectionContent);

    void hideDefinedIn();

    void hideModifiers();

    Set getExcludedAnnotations();

    void setTypeRenderer(TypeRenderer typeRenderer);

    void renderFullNames();

    void skipDefaultValues();

    void setExcludedAnnotations(Set set);

    void setModifiers(LinkedHashSet linkedHashSet);

    void hideReceiver();

    void setDetailMode(DetailRowRecompose detailRowRecompose);
}
