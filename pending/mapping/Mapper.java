/*
 * Maps a partial format to a consumer lambda.
 */
package mapping;

import app.measure.ConsumerLambda;

import partial.PartialFormat;

public interface Mapper {
    ConsumerLambda map(PartialFormat partialFormat);
}
