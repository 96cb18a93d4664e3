// Stand-in for the Chinese simplified/traditional converter: a small working replacement written
// from its callers, handing on to opencc4j's ZhConverterUtil.
package text.chinese.convert;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.IOException;

public class ChineseConverter {
    public static ChineseConverter instance;

    public ChineseConverter() {
    }

    public String convertToTraditional(String text) throws IOException {
        return ZhConverterUtil.toTraditional(text);
    }

    public String convertToSimplified(String text) throws IOException {
        return ZhConverterUtil.toSimple(text);
    }
}
