function result = GarroLix(x, y, n, xq, w, xmin, xmax)
%GARROLIX MATLAB数据拟合: least-squares polynomial fit of the measured flow y over x.
%   n: degree (default 1). xq: where to evaluate the fit; omitted or empty, the result is the
%   coefficients, highest power first. w: weight of each point (default 1). Only the points
%   with xmin <= x <= xmax take part. Text arguments are read with str2num. The result is a
%   row; with nargout 0 it is displayed.
x = num(x);
y = num(y);
if nargin < 3 || isempty(num(n)), n = 1; else, n = num(n); end
if nargin < 4, xq = []; else, xq = num(xq); end
if nargin < 5 || isempty(num(w)), w = ones(size(x)); else, w = num(w); end
if nargin < 6 || isempty(num(xmin)), xmin = -Inf; else, xmin = num(xmin); end
if nargin < 7 || isempty(num(xmax)), xmax = Inf; else, xmax = num(xmax); end
if numel(y) ~= numel(x) || numel(w) ~= numel(x)
    error('GarroLix:points', 'x, y and w have different numbers of points: %d, %d and %d', ...
        numel(x), numel(y), numel(w));
end
keep = x >= xmin & x <= xmax;
x = x(keep);
y = y(keep);
s = sqrt(w(keep));
% Vandermonde matrix, highest power first; each row scaled by the square root of its weight.
V = ones(numel(x), n + 1);
for k = n:-1:1
    V(:, k) = V(:, k + 1) .* x;
end
result = (bsxfun(@times, V, s) \ (y .* s)).';
if ~isempty(xq)
    result = polyval(result, xq.');
end
if nargout == 0
    disp(result);
end
end

function v = num(v)
% Reads text as numbers, and gives a column.
if ischar(v)
    v = str2num(v);
end
v = v(:);
end
