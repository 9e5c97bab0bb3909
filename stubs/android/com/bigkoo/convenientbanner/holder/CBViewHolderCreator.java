/* Stand-in for the unserved ConvenientBanner library (com.bigkoo.convenientbanner): makes page holders. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
